/*
 * Plain holder for a media entry's size, title and source.
 */
package app.model.media;

public class MediaInfo {

    public long size;
    
    public String title;

    public String source;
}
