package loading

/** emoji2's MetadataRepoLoaderCallback under the name app/dispatch/BackgroundWorker uses. */
typealias LoaderCallback = androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
