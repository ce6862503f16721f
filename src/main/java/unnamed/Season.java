/*
 * A plain holder; SeasonAdapter shows name and EpisodeAdapter lists episodes.
 */
package unnamed;

import java.util.List;

/** One season of a series and its episodes. */
public class Season {
    public String id;
    public String name;
    public List<Episode> episodes;
}
