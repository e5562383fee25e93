package app.content.filter;

import apollo.api.execution.h0_2;
import lu.j_2;
import lu.s_2;

public final class VacationInput {
  private final h0_2 filters;

  private final h0_2 sort;

  private final h0_2 pagination;

  private final h0_2 locale;

  /**
   * Every argument is passed to s_2.j under its field name before assignment. hashCode
   * dereferences all four fields, so none can be null.
   */
  public VacationInput(h0_2 filters, h0_2 sort, h0_2 pagination, h0_2 locale) {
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
    // Mask 15 is binary 1111, covering bits 1, 2, 4 and 8, so all four fields start absent.
    this(null, null, null, null, 15, null);
  }

  // Each bit set in mask replaces the matching argument with an absent value.
  public VacationInput(h0_2 filters, h0_2 sort, h0_2 pagination, h0_2 locale, int mask, j_2 marker) {
    // Bits follow parameter order: 1 filters, 2 sort, 4 pagination, 8 locale.
    this((mask & 1) != 0 ? h0_2.a_2.b : filters, (mask & 2) != 0 ? h0_2.a_2.b : sort, (mask & 4) != 0 ? h0_2.a_2.b : pagination, (mask & 8) != 0 ? h0_2.a_2.b : locale);
  }

  public final h0_2 getFilters() {
    return this.filters;
  }

  public final h0_2 getLocale() {
    return this.locale;
  }

  public final h0_2 getPagination() {
    return this.pagination;
  }

  public final h0_2 getSort() {
    return this.sort;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof VacationInput))
      return false; 
    VacationInput vacationInput = (VacationInput)other;
    return !s_2.e(this.filters, vacationInput.filters) ? false : (!s_2.e(this.sort, vacationInput.sort) ? false : (!s_2.e(this.pagination, vacationInput.pagination) ? false : (!s_2.e(this.locale, vacationInput.locale) ? false : true)));
  }

  public int hashCode() {
    // Uses the same four fields as equals. A field added to one must be added to the other, or
    // equal objects may hash differently.
    return ((this.filters.hashCode() * 31 + this.sort.hashCode()) * 31 + this.pagination.hashCode()) * 31 + this.locale.hashCode();
  }

  public String toString() {
    h0_2 filters = this.filters, sort = this.sort, pagination = this.pagination, locale = this.locale;
    return "VacationInput(filters=" + filters + ", sort=" + sort + ", pagination=" + pagination + ", locale=" + locale + ")";
  }
}
