/*
 * Static sticker state shared across the editor: the drawable ids offered for picking, the list of
 * stickers added, and a selected index. load resets the added stickers and selection and rebuilds
 * the id list; stickerIds stays null until load or loadStickerIds runs.
 */
package com.veltarex.photoeditor.ly.Utill;

import com.veltarex.photoeditor.ly.R;

import java.util.ArrayList;

public class StickerRegistry {
    public static String stickerPath;
    /**
     * Raw list of stickers placed in the current editor; load clears it in place, so holders of
     * this reference see it emptied.
     */
    public static ArrayList stickers = new ArrayList();

    public static int stickerSize;
    public static ArrayList stickerIds = null;
    public static int selectedIndex = -1;

    // A new editor starts with no stickers and the sticker list filled
    public static void load() {
        stickers.clear();
        selectedIndex = -1;
        loadStickerIds();
    }

    public static ArrayList loadStickerIds() {
        // Each call replaces stickerIds with a new list, so references to the old list keep the
        // old contents; the same new list is also returned.
        stickerIds = new ArrayList();
        // Positions follow the add order, not the numbers in the names: indices 0 to 5 are i1 to
        // i6, index 6 is i10, 7 is i8, 8 is i9, and 9 to 30 are i11 to i32.
        stickerIds.add(R.drawable.i1);
        stickerIds.add(R.drawable.i2);
        stickerIds.add(R.drawable.i3);
        stickerIds.add(R.drawable.i4);
        stickerIds.add(R.drawable.i5);
        stickerIds.add(R.drawable.i6);
        stickerIds.add(R.drawable.i10);
        stickerIds.add(R.drawable.i8);
        stickerIds.add(R.drawable.i9);
        stickerIds.add(R.drawable.i11);
        stickerIds.add(R.drawable.i12);
        stickerIds.add(R.drawable.i13);
        stickerIds.add(R.drawable.i14);
        stickerIds.add(R.drawable.i15);
        stickerIds.add(R.drawable.i16);
        stickerIds.add(R.drawable.i17);
        stickerIds.add(R.drawable.i18);
        stickerIds.add(R.drawable.i19);
        stickerIds.add(R.drawable.i20);
        stickerIds.add(R.drawable.i21);
        stickerIds.add(R.drawable.i22);
        stickerIds.add(R.drawable.i23);
        stickerIds.add(R.drawable.i24);
        stickerIds.add(R.drawable.i25);
        stickerIds.add(R.drawable.i26);
        stickerIds.add(R.drawable.i27);
        stickerIds.add(R.drawable.i28);
        stickerIds.add(R.drawable.i29);
        stickerIds.add((R.drawable.i30));
        stickerIds.add((R.drawable.i31));
        stickerIds.add((R.drawable.i32));

        // Index 31 is thumb, and sticker_1 to sticker_30 fill indices 32 to 61, making 62 ids in
        // all.
        stickerIds.add(R.drawable.thumb);
        stickerIds.add(R.drawable.sticker_1);
        stickerIds.add(R.drawable.sticker_2);
        stickerIds.add(R.drawable.sticker_3);
        stickerIds.add(R.drawable.sticker_4);
        stickerIds.add(R.drawable.sticker_5);
        stickerIds.add(R.drawable.sticker_6);
        stickerIds.add(R.drawable.sticker_7);
        stickerIds.add(R.drawable.sticker_8);
        stickerIds.add(R.drawable.sticker_9);
        stickerIds.add(R.drawable.sticker_10);
        stickerIds.add(R.drawable.sticker_11);
        stickerIds.add(R.drawable.sticker_12);
        stickerIds.add(R.drawable.sticker_13);
        stickerIds.add(R.drawable.sticker_14);
        stickerIds.add(R.drawable.sticker_15);
        stickerIds.add(R.drawable.sticker_16);
        stickerIds.add(R.drawable.sticker_17);
        stickerIds.add(R.drawable.sticker_18);
        stickerIds.add(R.drawable.sticker_19);
        stickerIds.add(R.drawable.sticker_20);
        stickerIds.add(R.drawable.sticker_21);
        stickerIds.add(R.drawable.sticker_22);
        stickerIds.add(R.drawable.sticker_23);
        stickerIds.add(R.drawable.sticker_24);
        stickerIds.add(R.drawable.sticker_25);
        stickerIds.add(R.drawable.sticker_26);
        stickerIds.add(R.drawable.sticker_27);
        stickerIds.add(R.drawable.sticker_28);
        stickerIds.add(R.drawable.sticker_29);
        stickerIds.add(R.drawable.sticker_30);

        return stickerIds;
    }
}
