/*
 * Static tables shared by the editor, its click listeners and the text screen.
 */
package com.telmebex.fontmagic;

/**
 * What the editor and the text screen offer. Each thumbnail row gets its view ids from imageIds,
 * frameIds and stickerIds, and its click listener looks them up again under backgroundButtonIds,
 * frameButtonIds and stickerButtonIds: each pair is one array, so a tap finds its item.
 */
public class ResourceConfig {
	/** Joined to the external storage path, so it begins with a separator. */
	static final String saveFolder = "/FontMagic";

	static final int[] backgroundImages = { R.drawable.bg_1, R.drawable.bg_2 };
	/**
	 * These names refer to the same array object, not copies, so an edit to one entry shows under
	 * every alias.
	 */
	static final int[] imageThumbs = backgroundImages;
	static final int[] backgroundDrawableIds = backgroundImages;
	/**
	 * Each view id at index i stands for the drawable at index i, so the id and drawable arrays
	 * must stay the same length.
	 */
	static final int[] imageIds = { 101, 102 };
	static final int[] backgroundButtonIds = imageIds;

	static final int[] frameDrawableIds = { R.drawable.frame_1, R.drawable.frame_2 };
	static final int[] frameThumbs = frameDrawableIds;
	static final int[] frameIds = { 201, 202 };
	static final int[] frameButtonIds = frameIds;

	static final int[] stickerDrawableIds = { R.drawable.sticker_1, R.drawable.sticker_2 };
	static final int[] stickerThumbs = stickerDrawableIds;
	static final int[] stickerIds = { 301, 302 };
	static final int[] stickerButtonIds = stickerIds;

	/**
	 * Each entry must parse with Color.parseColor, since the text tests compare against the parsed
	 * value.
	 */
	static final String[] colorCodes = { "#000000", "#FFFFFF", "#E53935", "#1E88E5", "#43A047",
			"#FDD835" };

	static final String[] fontPaths = { "fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf" };
}
