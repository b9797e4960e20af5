/*
 * Merges PlayerMedia, player metadata and mixtape data into one type, adding chapters, program and
 * category labels and a share URL.
 */
package be.galtavia.mediaz.model.interfaces;

import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.PlayerMedia;

import java.util.List;

public interface MixtapePlayerMedia extends PlayerMedia, PlayerMetadataProvider, MixtapeContainer {
    List<MediaChapter> getChapters();
    String getProgramLabel();
    String getCategoryLabel();
    String getId();
    String getShareUrl();
}
