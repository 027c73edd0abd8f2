package app.listeners

/**
 * The item that one bound row of ImageAdapter shows; its click listeners read it.
 */
class FileModel {
    var item: ImageItem? = null
}
