// Stands in for Glide's ModelLoader as the app's merged resource loaders use it (no member is called).
package app.modelload

interface ModelLoader<Model, Data>
