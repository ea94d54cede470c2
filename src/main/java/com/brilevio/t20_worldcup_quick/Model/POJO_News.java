/*
 * Immutable Jackson binding for a news feed: a root with an items array of Story entries, each
 * holding link, title, description, image and pubDate as raw Strings; pubDate stays unparsed text.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class POJO_News {
    public final Story[] items;

    @JsonCreator
    public POJO_News(@JsonProperty("items") Story[] items) {
        this.items = items;
    }

    /**
     * No ignoreUnknown here, so extra story keys are accepted or rejected according to the
     * ObjectMapper's configuration.
     */
    public static final class Story {
        public final String link;
        public final String title;
        public final String description;
        public final String image;
        public final String pubDate;

        @JsonCreator
        public Story(@JsonProperty("link") String link,
                     @JsonProperty("title") String title,
                     @JsonProperty("description") String description,
                     @JsonProperty("image") String image,
                     @JsonProperty("pubDate") String pubDate) {
            this.link = link;
            this.title = title;
            this.description = description;
            this.image = image;
            this.pubDate = pubDate;
        }
    }
}
