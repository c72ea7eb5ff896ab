/*
 * Content resource for display: header and body texts with their colours as strings, a thumbnail
 * URL with boxed width and height, a link with its title, and a has-many link to print services.
 * Each attribute is null when the response leaves it out. getPrintServices resolves the
 * relationship's identifiers against the content's own document, and ContentRepository picks a
 * content by matching an order's print service id against the ids it gets back.
 */
package com.galvaren.printicularsdk.model.jsonapi.content;

import com.galvaren.printicularsdk.model.jsonapi.V2PrintService;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "Content")
public class Content extends Resource {

    private String headerText;
    private String headerTextColor;
    private String bodyText;
    private String bodyTextColor;
    private String thumbnailUrl;
    /**
     * Width and height are used only as a pair: the presenter sets a thumbnail size only when both
     * are present.
     */
    private Integer thumbnailWidth;
    private Integer thumbnailHeight;
    private String link;
    private String linkTitle;
    private HasMany<V2PrintService> printServices;

    public String getHeaderText() {
        return headerText;
    }

    public String getHeaderTextColor() {
        return headerTextColor;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getBodyTextColor() {
        return bodyTextColor;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getThumbnailWidth() {
        return thumbnailWidth;
    }

    public Integer getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getLink() {
        return link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    /**
     * The print services the content's document includes; null when it has no such relationship.
     */
    public List<V2PrintService> getPrintServices() {
        return printServices == null ? null : printServices.get(getDocument());
    }
}
