/*
 * Holds one hall of fame entry as an immutable value: a name, a title, a years string shown as it
 * is, and a photo resource id. Equality and hashing cover all four fields, so two entries with the
 * same values count as one member in sets and maps.
 */
package app.halloffame;

import java.util.Objects;

public final class HallOfFameMember {
    private final java.lang.String name;
    private final java.lang.String title;
    private final java.lang.String yearsOnTeam;
    private final int photo;
    
    public HallOfFameMember(java.lang.String name, java.lang.String title, java.lang.String yearsOnTeam, int photo) {
        super();
        this.name = name;
        this.title = title;
        this.yearsOnTeam = yearsOnTeam;
        this.photo = photo;
    }
    
    public final java.lang.String getName() {
        return name;
    }
    
    public final int getPhoto() {
        return photo;
    }
    
    public final java.lang.String getTitle() {
        return title;
    }
    
    public final java.lang.String getYearsOnTeam() {
        return yearsOnTeam;
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HallOfFameMember)) {
            return false;
        }
        HallOfFameMember member = (HallOfFameMember) other;
        // Objects.equals treats two null fields as equal, and a null field against a non-null one
        // as different.
        if (!Objects.equals(name, member.name)) {
            return false;
        }
        if (!Objects.equals(title, member.title)) {
            return false;
        }
        if (!Objects.equals(yearsOnTeam, member.yearsOnTeam)) {
            return false;
        }
        return photo == member.photo;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Uses the same four fields as equals, so equal members get equal hashes. The int
        // arithmetic wraps on overflow without raising an error.
        return ((name.hashCode() * 31 + title.hashCode()) * 31 + yearsOnTeam.hashCode()) * 31 + photo;
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "HallOfFameMember(name=" + name + ", title=" + title + ", yearsOnTeam=" + yearsOnTeam + ", photo=" + photo + ")";
    }
}
