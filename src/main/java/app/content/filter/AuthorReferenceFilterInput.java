package app.content.filter;

import apollo.api.execution.h0_2;
import lu.j_2;
import lu.s_2;

/**
 * Fifteen optional filter fields. The constructors, equals, hashCode and toString each list them
 * in one fixed order that has to stay aligned.
 */
public final class AuthorReferenceFilterInput {
  private final h0_2 exists;

  private final h0_2 status;

  private final h0_2 id;

  private final h0_2 createdAt;

  private final h0_2 updatedAt;

  private final h0_2 publishedAt;

  private final h0_2 firstPublishedAt;

  private final h0_2 publishedVersion;

  private final h0_2 name;

  private final h0_2 jobTitle;

  private final h0_2 url;

  private final h0_2 image;

  private final h0_2 bio;

  private final h0_2 twitterHandle;

  private final h0_2 orFilter;

  /**
   * Each argument goes to s_2.j before any field is assigned. hashCode dereferences every field,
   * so none may be null.
   */
  public AuthorReferenceFilterInput(h0_2 exists, h0_2 status, h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 name, h0_2 jobTitle, h0_2 url, h0_2 image, h0_2 bio, h0_2 twitterHandle, h0_2 orFilter) {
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
    // The field is orFilter, but the name given here is "or", the same label toString prints.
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
    // 32767 (0x7FFF) sets all fifteen bits, so every field starts absent.
    this(null, null, null,null,null,null,null,null,null,null,null,null,null,null,null,32767, null);
  }

  // Each bit set in mask replaces the matching argument with an absent value.
  public AuthorReferenceFilterInput(h0_2 exists, h0_2 status, h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 name, h0_2 jobTitle, h0_2 url, h0_2 image, h0_2 bio, h0_2 twitterHandle, h0_2 orFilter, int mask, j_2 marker) {
    // Bit order follows parameter order, from 1 for exists to 0x4000 for orFilter. A parameter
    // added in the middle shifts every later bit and changes the 32767 default.
    this((mask & 1) != 0 ? h0_2.a_2.b : exists, (mask & 2) != 0 ? h0_2.a_2.b : status, (mask & 4) != 0 ? h0_2.a_2.b : id,
            (mask & 8) != 0 ? h0_2.a_2.b : createdAt, (mask & 0x10) != 0 ? h0_2.a_2.b : updatedAt,
            (mask & 0x20) != 0 ? h0_2.a_2.b : publishedAt, (mask & 0x40) != 0 ? h0_2.a_2.b : firstPublishedAt,
            (mask & 0x80) != 0 ? h0_2.a_2.b : publishedVersion, (mask & 0x100) != 0 ? h0_2.a_2.b : name,
            (mask & 0x200) != 0 ? h0_2.a_2.b : jobTitle, (mask & 0x400) != 0 ? h0_2.a_2.b : url,
            (mask & 0x800) != 0 ? h0_2.a_2.b : image, (mask & 0x1000) != 0 ? h0_2.a_2.b : bio,
            (mask & 0x2000) != 0 ? h0_2.a_2.b : twitterHandle, (mask & 0x4000) != 0 ? h0_2.a_2.b : orFilter);
  }

  public final h0_2 getBio() {
    return this.bio;
  }

  public final h0_2 getCreatedAt() {
    return this.createdAt;
  }

  public final h0_2 getExists() {
    return this.exists;
  }

  public final h0_2 getFirstPublishedAt() {
    return this.firstPublishedAt;
  }

  public final h0_2 getId() {
    return this.id;
  }

  public final h0_2 getImage() {
    return this.image;
  }

  public final h0_2 getJobTitle() {
    return this.jobTitle;
  }

  public final h0_2 getName() {
    return this.name;
  }

  public final h0_2 getOrFilter() {
    return this.orFilter;
  }

  public final h0_2 getPublishedAt() {
    return this.publishedAt;
  }

  public final h0_2 getPublishedVersion() {
    return this.publishedVersion;
  }

  public final h0_2 getStatus() {
    return this.status;
  }

  public final h0_2 getTwitterHandle() {
    return this.twitterHandle;
  }

  public final h0_2 getUpdatedAt() {
    return this.updatedAt;
  }

  public final h0_2 getUrl() {
    return this.url;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof AuthorReferenceFilterInput))
      return false; 
    AuthorReferenceFilterInput authorReferenceFilterInput = (AuthorReferenceFilterInput)other;
    // Stops at the first differing field. Equal objects must also agree in hashCode below.
    return !s_2.e(this.exists, authorReferenceFilterInput.exists) ? false : (!s_2.e(this.status, authorReferenceFilterInput.status) ? false : (!s_2.e(this.id, authorReferenceFilterInput.id) ? false : (!s_2.e(this.createdAt, authorReferenceFilterInput.createdAt) ? false : (!s_2.e(this.updatedAt, authorReferenceFilterInput.updatedAt) ? false : (!s_2.e(this.publishedAt, authorReferenceFilterInput.publishedAt) ? false : (!s_2.e(this.firstPublishedAt, authorReferenceFilterInput.firstPublishedAt) ? false : (!s_2.e(this.publishedVersion, authorReferenceFilterInput.publishedVersion) ? false : (!s_2.e(this.name, authorReferenceFilterInput.name) ? false : (!s_2.e(this.jobTitle, authorReferenceFilterInput.jobTitle) ? false : (!s_2.e(this.url, authorReferenceFilterInput.url) ? false : (!s_2.e(this.image, authorReferenceFilterInput.image) ? false : (!s_2.e(this.bio, authorReferenceFilterInput.bio) ? false : (!s_2.e(this.twitterHandle, authorReferenceFilterInput.twitterHandle) ? false : (!s_2.e(this.orFilter, authorReferenceFilterInput.orFilter) ? false : true))))))))))))));
  }

  public int hashCode() {
    // Folds the same fields as equals with multiplier 31, and overflow wraps. Every field is
    // dereferenced, so all must be non-null.
    return (((((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31 + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.jobTitle.hashCode()) * 31 + this.url.hashCode()) * 31 + this.image.hashCode()) * 31 + this.bio.hashCode()) * 31 + this.twitterHandle.hashCode()) * 31 + this.orFilter.hashCode();
  }

  public String toString() {
    h0_2 optionalExists = this.exists;
    h0_2 optionalStatus = this.status;
    h0_2 optionalId = this.id;
    h0_2 optionalDateCreated = this.createdAt;
    h0_2 optionalUpdatedAt = this.updatedAt;
    h0_2 optionalPublishedAt = this.publishedAt;
    h0_2 optionalFirstPublished = this.firstPublishedAt;
    h0_2 optionalPublishedVersion = this.publishedVersion;
    h0_2 optionalTitle = this.name;
    h0_2 optionalJobTitle = this.jobTitle;
    h0_2 optionalUrl = this.url;
    h0_2 optionalImage = this.image;
    h0_2 optionalBio = this.bio;
    h0_2 optionalTwitterHandle = this.twitterHandle;
    h0_2 optionalOr = this.orFilter;
    // Prints "name=" and "or=" even though the locals are optionalTitle and optionalOr. The labels
    // come only from the literals.
    return "AuthorReferenceFilterInput(exists=" + optionalExists + ", status=" + optionalStatus + ", id=" + optionalId + ", createdAt=" + optionalDateCreated + ", updatedAt=" + optionalUpdatedAt + ", publishedAt=" + optionalPublishedAt + ", firstPublishedAt=" + optionalFirstPublished + ", publishedVersion=" + optionalPublishedVersion + ", name=" + optionalTitle + ", jobTitle=" + optionalJobTitle + ", url=" + optionalUrl + ", image=" + optionalImage + ", bio=" + optionalBio + ", twitterHandle=" + optionalTwitterHandle + ", or=" + optionalOr + ")";
  }
}
