// Stand-in for DivKit's DivStroke (library code not served here): only the members this app calls.
package divmodel

import expression.Expr

class StrokeModel(@JvmField val color: Expr?, @JvmField val unit: Expr?, @JvmField val width: Expr?)
