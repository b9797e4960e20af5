/*
 * Sizes views from the screen's pixel dimensions. One method fits a view to the screen width at a
 * given aspect ratio. The other sets list item bottom margins so the last row gets the mini player
 * height.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;

public class SizeHelper {

    public static int calculateScreenWidth(Context pContext) {
        return pContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int calculateScreenHeight(Context pContext) {
        return pContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static void manageRatio(Context pContext, View pWrapper, int pRatioWidth, int pRatioHeight, int pSpacingSize) {
        int screenWidth = SizeHelper.calculateScreenWidth(pContext);

        // let's configure the image dimensions with the given ratio width/height
        float imageRatio = (float) pRatioHeight / pRatioWidth;
        // For example, a 1080 px screen, 40 px spacing and a 16:9 ratio give width 1040 and height
        // 1040 × 0.5625 = 585. pRatioWidth must not be zero.
        int imageWidth = screenWidth - pSpacingSize;
        int imageHeight = (int) (imageWidth * imageRatio);

        ViewGroup.LayoutParams params = pWrapper.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;

        pWrapper.setLayoutParams(params);
    }

    public static void manageMarginBottomWithMiniPlayer(Context pContext, View pWrapper, int pPosition, int pSize, boolean pAreTwoColumns) {
        manageMarginBottomWithMiniPlayer(pContext, pWrapper, false, pPosition, pSize, pAreTwoColumns);
    }

    public static void manageMarginBottomWithMiniPlayer(Context pContext, View pWrapper, boolean pNeedsMarginsAnyWay, int pPosition, int pSize, boolean pAreTwoColumns) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pWrapper.getLayoutParams();

        // With two columns and an even count, the last two items form the bottom row, so both get
        // the mini player height; otherwise only the last item does. pNeedsMarginsAnyWay gives
        // every item the general spacing instead.
        if (pAreTwoColumns && pSize % 2 == 0) {
            params.bottomMargin = pContext.getResources().getDimensionPixelSize(pNeedsMarginsAnyWay || (pPosition != pSize - 1 && pPosition != pSize - 2) ? R.dimen.general_spacing : R.dimen.mini_player_height);
        } else {
            params.bottomMargin = pContext.getResources().getDimensionPixelSize(pNeedsMarginsAnyWay || pPosition != pSize - 1 ? R.dimen.general_spacing : R.dimen.mini_player_height);
        }

        pWrapper.setLayoutParams(params);
    }
}
