/*
 * Mutable holder for one listed app's image URL, display name and link, each null until its setter
 * is called.
 */
package app.editor.model;

public class MoreAppItem {
    private String imageUrl;
    private String name;
    private String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
