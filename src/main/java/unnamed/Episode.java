/*
 * A plain holder of public fields; EpisodeAdapter shows the title.
 */
package unnamed;

/** One episode of a series: its number in the season, title and stream file name. */
public class Episode {
    public String number;
    public String title;
    public String fileName;
}
