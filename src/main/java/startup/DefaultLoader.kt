package startup

/** ResourceLoaderFactory (the emoji default loader) under the name app/dispatch/BackgroundWorker uses. */
typealias DefaultLoader = app.resource.ResourceLoaderFactory
