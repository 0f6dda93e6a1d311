// Stand-ins for the Kwai SDK's image-loader service interface and implementation (library code not served here): only the members this app calls.
package com.kwai.network.image

interface PathClickListener

open class ImageLoaderServiceImpl : PathClickListener
