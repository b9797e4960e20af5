/*
 * Finds which chapter is playing by comparing the player position with each chapter's start time
 * in seconds.
 */
package be.galtavia.mediaz.helper;

import be.galtavia.mediaz.model.MediaChapter;

import java.util.List;

public class MixtapeChaptersHelper {

    public static int getCurrentChapterPosition(List<MediaChapter> mediaChapters, long playerPositionInMillis) {
        int currentMixtapeChapterPosition = -1;
        int currentMixtapeChapterTimeInSeconds = (int) (playerPositionInMillis / 1000);

        if (mediaChapters != null && !mediaChapters.isEmpty()) {
            // The scan runs from the last chapter back, so chapters must be in ascending start
            // order. For example, starts of 0, 120 and 300 s with a position of 150000 ms give 150
            // s and index 1. With null, empty or a position before the first start, the result
            // stays -1.
            for (int i = mediaChapters.size() - 1; i >= 0; --i) {
                int timeInSeconds = mediaChapters.get(i).getTimeInSeconds();
                if (currentMixtapeChapterTimeInSeconds >= timeInSeconds) {
                    currentMixtapeChapterPosition = i;
                    break;
                }
            }
        }

        return currentMixtapeChapterPosition;
    }
}
