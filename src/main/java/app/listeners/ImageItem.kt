/*
 * Holds one image's file path, which may be null.
 */
package app.listeners

class ImageItem {
    var path: String? = null

    constructor(path: String?) {
        this.path = path
    }
}
