/*
 * Value holder for what the mini player shows: an image URL passed to Picasso and three text
 * lines. Fields are set once in the constructor and only read after that.
 */
package be.galtavia.mediaz.ui.player.widgets;

public class PlayerMediaMetadata {

    private String mImage;
    private String mMetadataFirstLine;
    private String mMetadataSecondLine;
    private String mMetadataThirdLine;

    /**
     * Arguments are stored as given; null is not checked.
     */
    public PlayerMediaMetadata(String image,String metadataFirstLine,String metadataSecondLine,String metadataThirdLine){
        mImage = image;
        mMetadataFirstLine = metadataFirstLine;
        mMetadataSecondLine = metadataSecondLine;
        mMetadataThirdLine = metadataThirdLine;
    }


    public String getImageUrl() {
        return mImage;
    }

    public String getMetadataFirstLine() {
        return mMetadataFirstLine;
    }

    public String getMetadataSecondLine() {
        return mMetadataSecondLine;
    }

    public String getMetadataThirdLine() {
        return mMetadataThirdLine;
    }
}
