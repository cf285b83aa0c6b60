package app.emoji

/** emoji2's MetadataRepoLoaderCallback under the name app/resource/ResourceLoaderFactory uses. */
typealias LoaderCallback = androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
