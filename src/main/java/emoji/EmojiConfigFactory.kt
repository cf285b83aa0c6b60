package emoji

/** emoji2's DefaultEmojiCompatConfig under the name app/dispatch/BackgroundWorker uses. */
typealias EmojiConfigFactory = androidx.emoji2.text.DefaultEmojiCompatConfig
