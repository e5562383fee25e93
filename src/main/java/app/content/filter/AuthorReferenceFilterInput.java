/*
 * Holds fifteen Optional values, the last labelled or, in an immutable value object. Callers
 * either pass every Optional to the main constructor, or give a bit mask to the mask constructor.
 * The mask constructor swaps the flagged arguments for Optional.Absent.INSTANCE and then delegates
 * to the main constructor. The no-argument constructor takes that route with every bit set.
 * equals, hashCode and toString walk the same fields in declaration order, so instances that
 * compare equal also hash alike.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class AuthorReferenceFilterInput {
  private final Optional exists;

  private final Optional status;

  private final Optional id;

  private final Optional createdAt;

  private final Optional updatedAt;

  private final Optional publishedAt;

  private final Optional firstPublishedAt;

  private final Optional publishedVersion;

  private final Optional name;

  private final Optional jobTitle;

  private final Optional url;

  private final Optional image;

  private final Optional bio;

  private final Optional twitterHandle;

  /**
   * Its label is or, both in the s_2.j call and in the toString output, not the field's own name.
   */
  private final Optional orFilter;

  /**
   * Each argument is passed to s_2.j with the label toString prints, in parameter order, before
   * any field is assigned. The fields then keep the given references as they are.
   */
  public AuthorReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional jobTitle, Optional url, Optional image, Optional bio, Optional twitterHandle, Optional orFilter) {
    s_2.j(exists, "exists");
    s_2.j(status, "status");
    s_2.j(id, "id");
    s_2.j(createdAt, "createdAt");
    s_2.j(updatedAt, "updatedAt");
    s_2.j(publishedAt, "publishedAt");
    s_2.j(firstPublishedAt, "firstPublishedAt");
    s_2.j(publishedVersion, "publishedVersion");
    s_2.j(name, "name");
    s_2.j(jobTitle, "jobTitle");
    s_2.j(url, "url");
    s_2.j(image, "image");
    s_2.j(bio, "bio");
    s_2.j(twitterHandle, "twitterHandle");
    s_2.j(orFilter, "or");
    this.exists = exists;
    this.status = status;
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.publishedAt = publishedAt;
    this.firstPublishedAt = firstPublishedAt;
    this.publishedVersion = publishedVersion;
    this.name = name;
    this.jobTitle = jobTitle;
    this.url = url;
    this.image = image;
    this.bio = bio;
    this.twitterHandle = twitterHandle;
    this.orFilter = orFilter;
  }

  public AuthorReferenceFilterInput() {
    // 32767 is 0x7FFF, the fifteen low bits 1 through 0x4000, one per parameter. So every null
    // here is replaced by Optional.Absent.INSTANCE before the main constructor runs.
    this(null, null, null,null,null,null,null,null,null,null,null,null,null,null,null,32767, null);
  }

  // Each bit set in mask replaces the matching argument with an absent value.
  public AuthorReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional jobTitle, Optional url, Optional image, Optional bio, Optional twitterHandle, Optional orFilter, int mask, DefaultConstructorMarker marker) {
    // Bit k of mask maps to the k-th parameter: 1 is exists, 0x10 is updatedAt and 0x4000 is
    // orFilter. For example, mask 0x102 makes status and name absent and passes the other thirteen
    // arguments through as given. Bits above 0x4000 are never tested.
    this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists, (mask & 2) != 0 ? Optional.Absent.INSTANCE : status, (mask & 4) != 0 ? Optional.Absent.INSTANCE : id,
            (mask & 8) != 0 ? Optional.Absent.INSTANCE : createdAt, (mask & 0x10) != 0 ? Optional.Absent.INSTANCE : updatedAt,
            (mask & 0x20) != 0 ? Optional.Absent.INSTANCE : publishedAt, (mask & 0x40) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt,
            (mask & 0x80) != 0 ? Optional.Absent.INSTANCE : publishedVersion, (mask & 0x100) != 0 ? Optional.Absent.INSTANCE : name,
            (mask & 0x200) != 0 ? Optional.Absent.INSTANCE : jobTitle, (mask & 0x400) != 0 ? Optional.Absent.INSTANCE : url,
            (mask & 0x800) != 0 ? Optional.Absent.INSTANCE : image, (mask & 0x1000) != 0 ? Optional.Absent.INSTANCE : bio,
            (mask & 0x2000) != 0 ? Optional.Absent.INSTANCE : twitterHandle, (mask & 0x4000) != 0 ? Optional.Absent.INSTANCE : orFilter);
  }

  /**
   * Getters return the stored reference itself, so a field set through the mask comes back as
   * Optional.Absent.INSTANCE.
   */
  public final Optional getBio() {
    return this.bio;
  }

  public final Optional getCreatedAt() {
    return this.createdAt;
  }

  public final Optional getExists() {
    return this.exists;
  }

  public final Optional getFirstPublishedAt() {
    return this.firstPublishedAt;
  }

  public final Optional getId() {
    return this.id;
  }

  public final Optional getImage() {
    return this.image;
  }

  public final Optional getJobTitle() {
    return this.jobTitle;
  }

  public final Optional getName() {
    return this.name;
  }

  public final Optional getOrFilter() {
    return this.orFilter;
  }

  public final Optional getPublishedAt() {
    return this.publishedAt;
  }

  public final Optional getPublishedVersion() {
    return this.publishedVersion;
  }

  public final Optional getStatus() {
    return this.status;
  }

  public final Optional getTwitterHandle() {
    return this.twitterHandle;
  }

  public final Optional getUpdatedAt() {
    return this.updatedAt;
  }

  public final Optional getUrl() {
    return this.url;
  }

  /**
   * Identity returns true at once, and the instanceof test rejects null and other types. Fields
   * are then compared through s_2.e from exists to orFilter. The first pair for which it returns
   * false ends the chain with false, so later fields are never visited.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof AuthorReferenceFilterInput))
      return false; 
    AuthorReferenceFilterInput authorReferenceFilterInput = (AuthorReferenceFilterInput)other;
    return !s_2.e(this.exists, authorReferenceFilterInput.exists) ? false : (!s_2.e(this.status, authorReferenceFilterInput.status) ? false : (!s_2.e(this.id, authorReferenceFilterInput.id) ? false : (!s_2.e(this.createdAt, authorReferenceFilterInput.createdAt) ? false : (!s_2.e(this.updatedAt, authorReferenceFilterInput.updatedAt) ? false : (!s_2.e(this.publishedAt, authorReferenceFilterInput.publishedAt) ? false : (!s_2.e(this.firstPublishedAt, authorReferenceFilterInput.firstPublishedAt) ? false : (!s_2.e(this.publishedVersion, authorReferenceFilterInput.publishedVersion) ? false : (!s_2.e(this.name, authorReferenceFilterInput.name) ? false : (!s_2.e(this.jobTitle, authorReferenceFilterInput.jobTitle) ? false : (!s_2.e(this.url, authorReferenceFilterInput.url) ? false : (!s_2.e(this.image, authorReferenceFilterInput.image) ? false : (!s_2.e(this.bio, authorReferenceFilterInput.bio) ? false : (!s_2.e(this.twitterHandle, authorReferenceFilterInput.twitterHandle) ? false : (!s_2.e(this.orFilter, authorReferenceFilterInput.orFilter) ? false : true))))))))))))));
  }

  public int hashCode() {
    // Folds the field hashes left to right as h = h*31 + next, starting from exists, and int
    // overflow wraps silently. With two fields hashing to 2 and 5, the fold would give 2*31+5 =
    // 67. Every field is dereferenced, so a null field would throw NullPointerException here.
    return (((((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31 + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.jobTitle.hashCode()) * 31 + this.url.hashCode()) * 31 + this.image.hashCode()) * 31 + this.bio.hashCode()) * 31 + this.twitterHandle.hashCode()) * 31 + this.orFilter.hashCode();
  }

  /**
   * Fields are read into locals and joined as name=value pairs in declaration order. Each value is
   * the Optional's own string form, and orFilter is printed as or.
   */
  public String toString() {
    Optional optionalExists = this.exists;
    Optional optionalStatus = this.status;
    Optional optionalId = this.id;
    Optional optionalDateCreated = this.createdAt;
    Optional optionalUpdatedAt = this.updatedAt;
    Optional optionalPublishedAt = this.publishedAt;
    Optional optionalFirstPublished = this.firstPublishedAt;
    Optional optionalPublishedVersion = this.publishedVersion;
    Optional optionalTitle = this.name;
    Optional optionalJobTitle = this.jobTitle;
    Optional optionalUrl = this.url;
    Optional optionalImage = this.image;
    Optional optionalBio = this.bio;
    Optional optionalTwitterHandle = this.twitterHandle;
    Optional optionalOr = this.orFilter;
    return "AuthorReferenceFilterInput(exists=" + optionalExists + ", status=" + optionalStatus + ", id=" + optionalId + ", createdAt=" + optionalDateCreated + ", updatedAt=" + optionalUpdatedAt + ", publishedAt=" + optionalPublishedAt + ", firstPublishedAt=" + optionalFirstPublished + ", publishedVersion=" + optionalPublishedVersion + ", name=" + optionalTitle + ", jobTitle=" + optionalJobTitle + ", url=" + optionalUrl + ", image=" + optionalImage + ", bio=" + optionalBio + ", twitterHandle=" + optionalTwitterHandle + ", or=" + optionalOr + ")";
  }
}
