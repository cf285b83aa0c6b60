// Stands in for Firebase's library-version extractor: mode picks the value read from the context.
package extractors

class ValueExtractor(@JvmField val mode: Int)
