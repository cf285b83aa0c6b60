package app.apiclient

/** Identifies one API's connection in ApiManager.connections. */
class ApiKey(@JvmField val name: String)
