package be.galtavia.mediaz.model;

/**
 * Web radio model
 * Its basic information (like name) are included in the channel, and its current track can be null
 */
public class WebRadio {
    private Channel mChannel;
    private TrackInfo mCurrentTrack;

    public Channel getChannel() {
        return mChannel;
    }

    public void setChannel(Channel channel) {
        this.mChannel = channel;
    }

    public TrackInfo getCurrentTrack() {
        return mCurrentTrack;
    }

    public void setCurrentTrack(TrackInfo currentTrack) {
        this.mCurrentTrack = currentTrack;
    }

    /**
     * When a track is present, its image URL is returned even if that URL is null. The channel
     * image is used only when there is no track. Throws NullPointerException if both track and
     * channel are null.
     */
    public String getImageUrl() {
        return mCurrentTrack != null ? mCurrentTrack.getImageUrl() : mChannel.getImageUrl();
    }

}
