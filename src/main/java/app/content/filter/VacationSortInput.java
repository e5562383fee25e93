package app.content.filter;

import apollo.api.execution.h0_2;
import lu.j_2;
import lu.s_2;

/**
 * Holds fifteen optional sort fields. The constructors, equals, hashCode and toString all list
 * them in one fixed order, so a new field has to be added to each of them in the same position.
 */
public final class VacationSortInput {
  private final h0_2 id;
  private final h0_2 createdAt;
  private final h0_2 updatedAt;
  private final h0_2 publishedAt;
  private final h0_2 firstPublishedAt;
  private final h0_2 publishedVersion;

  private final h0_2 contentfulName;
  private final h0_2 pageType;
  private final h0_2 locationDisplayName;
  private final h0_2 urlSlug;
  private final h0_2 countryCode;
  private final h0_2 placecode;
  private final h0_2 countryRegion;
  private final h0_2 climateDescription;
  private final h0_2 videoId;

  /**
   * Every argument is passed to s_2.j under its own name before any field is set. hashCode
   * dereferences each field, so none can be null.
   */
  public VacationSortInput(
          h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 contentfulName, h0_2 pageType, h0_2 locationDisplayName, h0_2 urlSlug, h0_2 countryCode, h0_2 placecode, h0_2 countryRegion, h0_2 climateDescription, h0_2 videoId) {
    s_2.j(id, "id");
    s_2.j(createdAt, "createdAt");
    s_2.j(updatedAt, "updatedAt");
    s_2.j(publishedAt, "publishedAt");
    s_2.j(firstPublishedAt, "firstPublishedAt");
    s_2.j(publishedVersion, "publishedVersion");
    s_2.j(contentfulName, "contentfulName");
    s_2.j(pageType, "pageType");
    s_2.j(locationDisplayName, "locationDisplayName");
    s_2.j(urlSlug, "urlSlug");
    s_2.j(countryCode, "countryCode");
    s_2.j(placecode, "placecode");
    s_2.j(countryRegion, "countryRegion");
    s_2.j(climateDescription, "climateDescription");
    s_2.j(videoId, "videoId");
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.publishedAt = publishedAt;
    this.firstPublishedAt = firstPublishedAt;
    this.publishedVersion = publishedVersion;
    this.contentfulName = contentfulName;
    this.pageType = pageType;
    this.locationDisplayName = locationDisplayName;
    this.urlSlug = urlSlug;
    this.countryCode = countryCode;
    this.placecode = placecode;
    this.countryRegion = countryRegion;
    this.climateDescription = climateDescription;
    this.videoId = videoId;
  }

  public VacationSortInput() {
    // 32767 is 0x7FFF, the low fifteen bits, one per parameter, so every field starts absent.
    this(null, null ,null, null,null, null, null, null, null, null, null, null, null, null, null, 32767, null);
  }

  // Each bit set in mask replaces the matching argument with an absent value.
  public VacationSortInput(
          h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 contentfulName, h0_2 pageType, h0_2 locationDisplayName, h0_2 urlSlug, h0_2 countryCode, h0_2 placecode, h0_2 countryRegion, h0_2 climateDescription, h0_2 videoId, int mask, j_2 marker) {
    // Bits run in parameter order, from 1 for id up to 0x4000 for videoId. Inserting a parameter
    // shifts every later bit and changes the 32767 default.
    this((mask & 1) != 0 ? h0_2.a_2.b : id, (mask & 2) != 0 ? h0_2.a_2.b : createdAt, (mask & 4) != 0 ? h0_2.a_2.b : updatedAt,
            (mask & 8) != 0 ? h0_2.a_2.b : publishedAt, (mask & 0x10) != 0 ? h0_2.a_2.b : firstPublishedAt,
            (mask & 0x20) != 0 ? h0_2.a_2.b : publishedVersion, (mask & 0x40) != 0 ? h0_2.a_2.b : contentfulName,
            (mask & 0x80) != 0 ? h0_2.a_2.b : pageType, (mask & 0x100) != 0 ? h0_2.a_2.b : locationDisplayName,
            (mask & 0x200) != 0 ? h0_2.a_2.b : urlSlug, (mask & 0x400) != 0 ? h0_2.a_2.b : countryCode,
            (mask & 0x800) != 0 ? h0_2.a_2.b : placecode, (mask & 0x1000) != 0 ? h0_2.a_2.b : countryRegion,
            (mask & 0x2000) != 0 ? h0_2.a_2.b : climateDescription, (mask & 0x4000) != 0 ? h0_2.a_2.b : videoId);
  }

  public final h0_2 getClimateDescription() {
    return this.climateDescription;
  }

  public final h0_2 getContentfulName() {
    return this.contentfulName;
  }

  public final h0_2 getCountryCode() {
    return this.countryCode;
  }

  public final h0_2 getCountryRegion() {
    return this.countryRegion;
  }

  public final h0_2 getCreatedAt() {
    return this.createdAt;
  }

  public final h0_2 getFirstPublishedAt() {
    return this.firstPublishedAt;
  }

  public final h0_2 getId() {
    return this.id;
  }

  public final h0_2 getLocationDisplayName() {
    return this.locationDisplayName;
  }

  public final h0_2 getPageType() {
    return this.pageType;
  }

  public final h0_2 getPlacecode() {
    return this.placecode;
  }

  public final h0_2 getPublishedAt() {
    return this.publishedAt;
  }

  public final h0_2 getPublishedVersion() {
    return this.publishedVersion;
  }

  public final h0_2 getUpdatedAt() {
    return this.updatedAt;
  }

  public final h0_2 getUrlSlug() {
    return this.urlSlug;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof VacationSortInput))
      return false; 
    VacationSortInput vacationSortInput = (VacationSortInput)other;
    // Stops at the first field that differs. Objects that compare equal here must also produce the
    // same hashCode below.
    return !s_2.e(this.id, vacationSortInput.id) ? false : (!s_2.e(this.createdAt, vacationSortInput.createdAt) ? false : (!s_2.e(this.updatedAt, vacationSortInput.updatedAt) ? false : (!s_2.e(this.publishedAt, vacationSortInput.publishedAt) ? false : (!s_2.e(this.firstPublishedAt, vacationSortInput.firstPublishedAt) ? false : (!s_2.e(this.publishedVersion, vacationSortInput.publishedVersion) ? false : (!s_2.e(this.contentfulName, vacationSortInput.contentfulName) ? false : (!s_2.e(this.pageType, vacationSortInput.pageType) ? false : (!s_2.e(this.locationDisplayName, vacationSortInput.locationDisplayName) ? false : (!s_2.e(this.urlSlug, vacationSortInput.urlSlug) ? false : (!s_2.e(this.countryCode, vacationSortInput.countryCode) ? false : (!s_2.e(this.placecode, vacationSortInput.placecode) ? false : (!s_2.e(this.countryRegion, vacationSortInput.countryRegion) ? false : (!s_2.e(this.climateDescription, vacationSortInput.climateDescription) ? false : (!s_2.e(this.videoId, vacationSortInput.videoId) ? false : true))))))))))))));
  }

  public final h0_2 getVideoId() {
    return this.videoId;
  }

  public int hashCode() {
    // A 31-multiplier fold over the same fields equals compares. Int overflow wraps, as Java
    // defines. Keep this field list in step with equals.
    return (((((((((((((this.id.hashCode() * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.contentfulName.hashCode()) * 31 + this.pageType.hashCode()) * 31 + this.locationDisplayName.hashCode()) * 31 + this.urlSlug.hashCode()) * 31 + this.countryCode.hashCode()) * 31 + this.placecode.hashCode()) * 31 + this.countryRegion.hashCode()) * 31 + this.climateDescription.hashCode()) * 31 + this.videoId.hashCode();
  }

  public String toString() {
    h0_2 optionalId = this.id;
    h0_2 optionalDateCreated = this.createdAt;
    h0_2 optionalUpdatedAt = this.updatedAt;
    h0_2 optionalPublishedAt = this.publishedAt;
    h0_2 optionalFirstPublished = this.firstPublishedAt;
    h0_2 optionalPublishedVersion = this.publishedVersion;
    h0_2 optionalContentfulName = this.contentfulName;
    h0_2 optionalPageType = this.pageType;
    h0_2 optionalLocationDisplayName = this.locationDisplayName;
    h0_2 optionalUrlSlug = this.urlSlug;
    h0_2 optionalCountryCode = this.countryCode;
    h0_2 optionalPlacecode = this.placecode;
    h0_2 optionalCountryRegion = this.countryRegion;
    h0_2 optionalClimateDescription = this.climateDescription;
    h0_2 optionalVideoId = this.videoId;
    // The printed labels come from the string literals, not the local variable names, so renaming
    // a local leaves the output unchanged.
    return "VacationSortInput(id=" + optionalId + ", createdAt=" + optionalDateCreated + ", updatedAt=" + optionalUpdatedAt + ", publishedAt=" + optionalPublishedAt + ", firstPublishedAt=" + optionalFirstPublished + ", publishedVersion=" + optionalPublishedVersion + ", contentfulName=" + optionalContentfulName + ", pageType=" + optionalPageType + ", locationDisplayName=" + optionalLocationDisplayName + ", urlSlug=" + optionalUrlSlug + ", countryCode=" + optionalCountryCode + ", placecode=" + optionalPlacecode + ", countryRegion=" + optionalCountryRegion + ", climateDescription=" + optionalClimateDescription + ", videoId=" + optionalVideoId + ")";
  }
}
