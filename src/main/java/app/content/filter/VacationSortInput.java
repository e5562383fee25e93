/*
 * Carries fifteen Optional values in an immutable value object. The main constructor passes each
 * argument with its name to s_2.j and stores it. The mask constructor first replaces each argument
 * whose bit is set with Optional.Absent.INSTANCE, and the no-argument constructor uses it with
 * every bit set. equals and hashCode read all fifteen fields in declaration order, so they stay
 * consistent, and toString prints the fields as name=value pairs in that order.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class VacationSortInput {
  /**
   * Every field is final and set once in the main constructor. Each holds an Optional that is
   * Optional.Absent.INSTANCE when its mask bit was set.
   */
  private final Optional id;
  private final Optional createdAt;
  private final Optional updatedAt;
  private final Optional publishedAt;
  private final Optional firstPublishedAt;
  private final Optional publishedVersion;

  private final Optional contentfulName;
  private final Optional pageType;
  private final Optional locationDisplayName;
  private final Optional urlSlug;
  private final Optional countryCode;
  private final Optional placecode;
  private final Optional countryRegion;
  private final Optional climateDescription;
  private final Optional videoId;

  /**
   * The s_2.j calls run in parameter order, each with the same label toString prints. Only after
   * all fifteen calls are the fields assigned.
   */
  public VacationSortInput(
          Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional contentfulName, Optional pageType, Optional locationDisplayName, Optional urlSlug, Optional countryCode, Optional placecode, Optional countryRegion, Optional climateDescription, Optional videoId) {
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
    // 32767 equals 0x7FFF, bits 1 through 0x4000. With all fifteen set, each null argument is
    // dropped in favour of Optional.Absent.INSTANCE before the main constructor runs.
    this(null, null ,null, null,null, null, null, null, null, null, null, null, null, null, null, 32767, null);
  }

  // Each bit set in mask replaces the matching argument with an absent value.
  public VacationSortInput(
          Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional contentfulName, Optional pageType, Optional locationDisplayName, Optional urlSlug, Optional countryCode, Optional placecode, Optional countryRegion, Optional climateDescription, Optional videoId, int mask, DefaultConstructorMarker marker) {
    // Bit order follows parameter order: 1 is id, 0x40 is contentfulName and 0x4000 is videoId.
    // Mask 0x41 therefore makes id and contentfulName absent and passes the other thirteen
    // arguments through untouched. Bits above 0x4000 are never tested, so they have no effect.
    this((mask & 1) != 0 ? Optional.Absent.INSTANCE : id, (mask & 2) != 0 ? Optional.Absent.INSTANCE : createdAt, (mask & 4) != 0 ? Optional.Absent.INSTANCE : updatedAt,
            (mask & 8) != 0 ? Optional.Absent.INSTANCE : publishedAt, (mask & 0x10) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt,
            (mask & 0x20) != 0 ? Optional.Absent.INSTANCE : publishedVersion, (mask & 0x40) != 0 ? Optional.Absent.INSTANCE : contentfulName,
            (mask & 0x80) != 0 ? Optional.Absent.INSTANCE : pageType, (mask & 0x100) != 0 ? Optional.Absent.INSTANCE : locationDisplayName,
            (mask & 0x200) != 0 ? Optional.Absent.INSTANCE : urlSlug, (mask & 0x400) != 0 ? Optional.Absent.INSTANCE : countryCode,
            (mask & 0x800) != 0 ? Optional.Absent.INSTANCE : placecode, (mask & 0x1000) != 0 ? Optional.Absent.INSTANCE : countryRegion,
            (mask & 0x2000) != 0 ? Optional.Absent.INSTANCE : climateDescription, (mask & 0x4000) != 0 ? Optional.Absent.INSTANCE : videoId);
  }

  /**
   * Getters return the stored reference with no copy or wrapping, so repeated calls yield the same
   * object.
   */
  public final Optional getClimateDescription() {
    return this.climateDescription;
  }

  public final Optional getContentfulName() {
    return this.contentfulName;
  }

  public final Optional getCountryCode() {
    return this.countryCode;
  }

  public final Optional getCountryRegion() {
    return this.countryRegion;
  }

  public final Optional getCreatedAt() {
    return this.createdAt;
  }

  public final Optional getFirstPublishedAt() {
    return this.firstPublishedAt;
  }

  public final Optional getId() {
    return this.id;
  }

  public final Optional getLocationDisplayName() {
    return this.locationDisplayName;
  }

  public final Optional getPageType() {
    return this.pageType;
  }

  public final Optional getPlacecode() {
    return this.placecode;
  }

  public final Optional getPublishedAt() {
    return this.publishedAt;
  }

  public final Optional getPublishedVersion() {
    return this.publishedVersion;
  }

  public final Optional getUpdatedAt() {
    return this.updatedAt;
  }

  public final Optional getUrlSlug() {
    return this.urlSlug;
  }

  /**
   * The same instance returns true at once, and null or other classes fail the instanceof test.
   * The chain then compares fields with s_2.e from id to videoId and returns false at the first
   * pair for which s_2.e is false. It returns true only when all fifteen pass.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof VacationSortInput))
      return false; 
    VacationSortInput vacationSortInput = (VacationSortInput)other;
    return !s_2.e(this.id, vacationSortInput.id) ? false : (!s_2.e(this.createdAt, vacationSortInput.createdAt) ? false : (!s_2.e(this.updatedAt, vacationSortInput.updatedAt) ? false : (!s_2.e(this.publishedAt, vacationSortInput.publishedAt) ? false : (!s_2.e(this.firstPublishedAt, vacationSortInput.firstPublishedAt) ? false : (!s_2.e(this.publishedVersion, vacationSortInput.publishedVersion) ? false : (!s_2.e(this.contentfulName, vacationSortInput.contentfulName) ? false : (!s_2.e(this.pageType, vacationSortInput.pageType) ? false : (!s_2.e(this.locationDisplayName, vacationSortInput.locationDisplayName) ? false : (!s_2.e(this.urlSlug, vacationSortInput.urlSlug) ? false : (!s_2.e(this.countryCode, vacationSortInput.countryCode) ? false : (!s_2.e(this.placecode, vacationSortInput.placecode) ? false : (!s_2.e(this.countryRegion, vacationSortInput.countryRegion) ? false : (!s_2.e(this.climateDescription, vacationSortInput.climateDescription) ? false : (!s_2.e(this.videoId, vacationSortInput.videoId) ? false : true))))))))))))));
  }

  /**
   * videoId is the last field in both the equals chain and the hash fold, so its hash is added in
   * hashCode without any multiplier.
   */
  public final Optional getVideoId() {
    return this.videoId;
  }

  public int hashCode() {
    // Computes h = h*31 + next over the fields from id to videoId, so id's hash is multiplied by
    // 31 fourteen times, and int overflow wraps silently. With only two fields hashing to 1 and 2,
    // the same fold would give 1*31 + 2 = 33. A null field would make this throw
    // NullPointerException.
    return (((((((((((((this.id.hashCode() * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.contentfulName.hashCode()) * 31 + this.pageType.hashCode()) * 31 + this.locationDisplayName.hashCode()) * 31 + this.urlSlug.hashCode()) * 31 + this.countryCode.hashCode()) * 31 + this.placecode.hashCode()) * 31 + this.countryRegion.hashCode()) * 31 + this.climateDescription.hashCode()) * 31 + this.videoId.hashCode();
  }

  /**
   * Copies each field into a local, then joins name=value pairs in declaration order inside
   * VacationSortInput(...). Each value is the Optional's own string form.
   */
  public String toString() {
    Optional optionalId = this.id;
    Optional optionalDateCreated = this.createdAt;
    Optional optionalUpdatedAt = this.updatedAt;
    Optional optionalPublishedAt = this.publishedAt;
    Optional optionalFirstPublished = this.firstPublishedAt;
    Optional optionalPublishedVersion = this.publishedVersion;
    Optional optionalContentfulName = this.contentfulName;
    Optional optionalPageType = this.pageType;
    Optional optionalLocationDisplayName = this.locationDisplayName;
    Optional optionalUrlSlug = this.urlSlug;
    Optional optionalCountryCode = this.countryCode;
    Optional optionalPlacecode = this.placecode;
    Optional optionalCountryRegion = this.countryRegion;
    Optional optionalClimateDescription = this.climateDescription;
    Optional optionalVideoId = this.videoId;
    return "VacationSortInput(id=" + optionalId + ", createdAt=" + optionalDateCreated + ", updatedAt=" + optionalUpdatedAt + ", publishedAt=" + optionalPublishedAt + ", firstPublishedAt=" + optionalFirstPublished + ", publishedVersion=" + optionalPublishedVersion + ", contentfulName=" + optionalContentfulName + ", pageType=" + optionalPageType + ", locationDisplayName=" + optionalLocationDisplayName + ", urlSlug=" + optionalUrlSlug + ", countryCode=" + optionalCountryCode + ", placecode=" + optionalPlacecode + ", countryRegion=" + optionalCountryRegion + ", climateDescription=" + optionalClimateDescription + ", videoId=" + optionalVideoId + ")";
  }
}
