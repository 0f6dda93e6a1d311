// Stand-in for DivKit's TemplateProvider (obfuscated l7.d) (library code not served here): only the members this app calls.
package l7

interface d_2 {
    fun get(templateId: String): pb.b_2?
}
