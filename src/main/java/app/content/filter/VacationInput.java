/*
 * Bundles four Optional values, filters, sort, pagination and locale, into an immutable value. The
 * four-argument constructor hands each argument and its name to s_2.j before storing it. The mask
 * constructor first swaps the flagged arguments for Optional.Absent.INSTANCE and then delegates to
 * it. equals, hashCode and toString all use the four fields in that same order.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class VacationInput {
  private final Optional filters;

  private final Optional sort;

  private final Optional pagination;

  private final Optional locale;

  public VacationInput(Optional filters, Optional sort, Optional pagination, Optional locale) {
    s_2.j(filters, "filters");
    s_2.j(sort, "sort");
    s_2.j(pagination, "pagination");
    s_2.j(locale, "locale");
    this.filters = filters;
    this.sort = sort;
    this.pagination = pagination;
    this.locale = locale;
  }

  public VacationInput() {
    // 15 is binary 1111, one bit per parameter, so all four fields start absent.
    this(null, null, null, null, 15, null);
  }

  // Each bit set in mask replaces the matching argument with an absent value.
  public VacationInput(Optional filters, Optional sort, Optional pagination, Optional locale, int mask, DefaultConstructorMarker marker) {
    // Bits map in parameter order: mask 5 (1 + 4) makes filters and pagination absent, while sort
    // and locale keep the values passed in.
    this((mask & 1) != 0 ? Optional.Absent.INSTANCE : filters, (mask & 2) != 0 ? Optional.Absent.INSTANCE : sort, (mask & 4) != 0 ? Optional.Absent.INSTANCE : pagination, (mask & 8) != 0 ? Optional.Absent.INSTANCE : locale);
  }

  public final Optional getFilters() {
    return this.filters;
  }

  public final Optional getLocale() {
    return this.locale;
  }

  public final Optional getPagination() {
    return this.pagination;
  }

  public final Optional getSort() {
    return this.sort;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof VacationInput))
      return false; 
    VacationInput vacationInput = (VacationInput)other;
    // The identity and instanceof checks come first, then filters, sort, pagination and locale are
    // compared through s_2.e. The first false stops the chain.
    return !s_2.e(this.filters, vacationInput.filters) ? false : (!s_2.e(this.sort, vacationInput.sort) ? false : (!s_2.e(this.pagination, vacationInput.pagination) ? false : (!s_2.e(this.locale, vacationInput.locale) ? false : true)));
  }

  public int hashCode() {
    // Folds as ((f*31 + s)*31 + p)*31 + l over the field hashes. Each field must be non-null, or
    // the call throws NullPointerException.
    return ((this.filters.hashCode() * 31 + this.sort.hashCode()) * 31 + this.pagination.hashCode()) * 31 + this.locale.hashCode();
  }

  public String toString() {
    Optional filters = this.filters, sort = this.sort, pagination = this.pagination, locale = this.locale;
    return "VacationInput(filters=" + filters + ", sort=" + sort + ", pagination=" + pagination + ", locale=" + locale + ")";
  }
}
