/*
 * Apollo GraphQL query for a list of vacation places. An optional VacationInput variable goes out,
 * and the response comes back as Data holding a Result, which carries paging Meta and a list of
 * Place entries, each with a HeroImage. The query text lives in the Companion and is returned by
 * document(). serializeVariables hands the writing of variables to InputAdapter, adapter() builds
 * the response reader from ResultObjectAdapter, and rootField describes the selection from
 * AlnoVoSchema's query fields. The nested types are immutable holders compared field by field.
 */
package app.vacation4;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import app.content.filter.QueryType;
import app.graphql.adapter.InputAdapter;
import app.graphql.adapter.ResultObjectAdapter;

import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import alnovo.AlnoVoSchema;

public final class GetVacationListQuery implements Query {
    /**
     * Single shared instance that serves the query text to document().
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Wrapped query variable; Apollo's Optional.Absent leaves the variable out of the request
     * instead of sending null.
     */
    private final Optional input;

    public static final class Companion {
        private Companion() {
        }

        public final String getDocument() {
            // alnoVo is aliased to result and results to places, which is why Data and Result use
            // those names. Every field selected here must match a member of Place, Meta or
            // HeroImage.
            return "query getVacationList($input: VacationInput) { result: alnoVo(input: $input) { meta { offset limit total } places: results { id pageType contentfulName locationDisplayName countryCode urlSlug placecode heroImage { title description url } } } }";
        }

        /**
         * Public overload that ignores its marker argument and only calls the private constructor,
         * so the static field above can be built.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Top-level response holder; result may be null, and equals and hashCode both handle that.
     */
    public static final class Data implements Query.Data {
        private final Result result;

        public Data(Result result) {
            this.result = result;
        }

        public final Result getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal, so two Data objects with null results
            // are equal.
            return Intrinsics.areEqual(this.result, ((Data) obj).result);
        }

        @Override
        public int hashCode() {
            Result result = this.result;
            // A null result hashes to 0, which keeps hashCode consistent with the null equality in
            // equals.
            if (result == null) {
                return 0;
            }
            return result.hashCode();
        }

        @Override
        public String toString() {
            return "Data(result=" + this.result + ')';
        }
    }

    /**
     * Image attached to a place; only url is required, while title and description may be null.
     */
    public static final class HeroImage {
        private final String title;
        private final String description;
        private final String url;

        public HeroImage(String title, String description, String url) {
            // Only url is null-checked: a null url throws here at once, while a null title or
            // description is stored as given.
            Intrinsics.checkNotNullParameter(url, "url");
            this.title = title;
            this.description = description;
            this.url = url;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeroImage)) {
                return false;
            }
            HeroImage heroImage = (HeroImage) obj;
            if (!Intrinsics.areEqual(this.title, heroImage.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, heroImage.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, heroImage.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            int i = 0;
            // Combines the fields with factor 31. For title hash t, description hash d and url
            // hash u the result is (t*31 + d)*31 + u, with a null title or description counted as
            // 0; url is never null, so its hash is taken directly.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.description;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return ((hashCode + i) * 31) + this.url.hashCode();
        }

        @Override
        public String toString() {
            return "HeroImage(title=" + this.title + ", description=" + this.description + ", url=" + this.url + ')';
        }
    }

    /**
     * Paging numbers returned by the server. Every field is a nullable Integer, so callers must
     * handle missing values.
     */
    public static final class Meta {
        private final Integer offset;
        private final Integer limit;
        private final Integer total;

        public Meta(Integer offset, Integer limit, Integer total) {
            this.offset = offset;
            this.limit = limit;
            this.total = total;
        }

        public final Integer getLimit() {
            return this.limit;
        }

        public final Integer getOffset() {
            return this.offset;
        }

        public final Integer getTotal() {
            return this.total;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Meta)) {
                return false;
            }
            Meta meta = (Meta) obj;
            if (!Intrinsics.areEqual(this.offset, meta.offset)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.limit, meta.limit)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.total, meta.total)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer num = this.offset;
            int i = 0;
            // Same factor-31 combine over offset, limit and total, with each null counted as 0;
            // for example, all three null gives 0.
            int hashCode = (num == null ? 0 : num.hashCode()) * 31;
            Integer num2 = this.limit;
            int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
            Integer num3 = this.total;
            if (num3 != null) {
                i = num3.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "Meta(offset=" + this.offset + ", limit=" + this.limit + ", total=" + this.total + ')';
        }
    }

    /**
     * One vacation place; every string except placecode is required, and heroImage is required as
     * well.
     */
    public static final class Place {
        private final String id;
        private final String pageType;
        private final String contentfulName;
        private final String locationDisplayName;
        private final String countryCode;
        private final String urlSlug;
        private final String placecode;
        private final HeroImage heroImage;

        public Place(String id, String pageType, String contentfulName, String locationDisplayName, String countryCode, String urlSlug, String placecode, HeroImage heroImage) {
            // Null checks for the seven required arguments. placecode is not checked and may be
            // null.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(pageType, "pageType");
            Intrinsics.checkNotNullParameter(contentfulName, "contentfulName");
            Intrinsics.checkNotNullParameter(locationDisplayName, "locationDisplayName");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(urlSlug, "urlSlug");
            Intrinsics.checkNotNullParameter(heroImage, "heroImage");
            this.id = id;
            this.pageType = pageType;
            this.contentfulName = contentfulName;
            this.locationDisplayName = locationDisplayName;
            this.countryCode = countryCode;
            this.urlSlug = urlSlug;
            this.placecode = placecode;
            this.heroImage = heroImage;
        }

        public final String getContentfulName() {
            return this.contentfulName;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }

        public final HeroImage getHeroImage() {
            return this.heroImage;
        }

        public final String getId() {
            return this.id;
        }

        public final String getLocationDisplayName() {
            return this.locationDisplayName;
        }

        public final String getPageType() {
            return this.pageType;
        }

        public final String getPlacecode() {
            return this.placecode;
        }

        public final String getUrlSlug() {
            return this.urlSlug;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Place)) {
                return false;
            }
            Place place = (Place) obj;
            if (!Intrinsics.areEqual(this.id, place.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pageType, place.pageType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contentfulName, place.contentfulName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.locationDisplayName, place.locationDisplayName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.countryCode, place.countryCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.urlSlug, place.urlSlug)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.placecode, place.placecode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.heroImage, place.heroImage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the eight fields in declaration order with factor 31; only placecode can be
            // null, and then it adds 0.
            return (((((((((((((this.id.hashCode() * 31) + this.pageType.hashCode()) * 31) + this.contentfulName.hashCode()) * 31) + this.locationDisplayName.hashCode()) * 31) + this.countryCode.hashCode()) * 31) + this.urlSlug.hashCode()) * 31) + (this.placecode == null ? 0 : this.placecode.hashCode())) * 31) + this.heroImage.hashCode();
        }

        @Override
        public String toString() {
            return "Place(id=" + this.id + ", pageType=" + this.pageType + ", contentfulName=" + this.contentfulName + ", locationDisplayName=" + this.locationDisplayName + ", countryCode=" + this.countryCode + ", urlSlug=" + this.urlSlug + ", placecode=" + this.placecode + ", heroImage=" + this.heroImage + ')';
        }
    }

    /**
     * Payload of the aliased result field. Both meta and places may be null, and places is a raw
     * List whose entries the query text selects in Place's shape.
     */
    public static final class Result {
        private final Meta meta;
        private final List places;

        public Result(Meta meta, List places) {
            this.meta = meta;
            this.places = places;
        }

        public final Meta getMeta() {
            return this.meta;
        }

        public final List getPlaces() {
            return this.places;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            Result result = (Result) obj;
            if (!Intrinsics.areEqual(this.meta, result.meta)) {
                return false;
            }
            // List equality compares elements in order, so the same places in a different order
            // make two Results unequal.
            if (!Intrinsics.areEqual(this.places, result.places)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Meta meta = this.meta;
            int i = 0;
            int hashCode = (meta == null ? 0 : meta.hashCode()) * 31;
            List list = this.places;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "Result(meta=" + this.meta + ", places=" + this.places + ')';
        }
    }

    /**
     * Main constructor. The input must be a non-null Optional, so a missing variable is passed as
     * Optional.Absent, not null.
     */
    public GetVacationListQuery(Optional input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
    }

    @Override
    public Adapter adapter() {
        // Hands ResultObjectAdapter to d_2.d with the arguments false, 1 and null; the field-level
        // reading of the response is done by that adapter.
        return d_2.d(ResultObjectAdapter.INSTANCE, false, 1, (Object) null);
    }

    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Passes this whole query, not just the input, to InputAdapter, so it decides how the
        // input Optional is written to the JSON writer.
        InputAdapter.INSTANCE.writeInput(writer, customScalarAdapters, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetVacationListQuery)) {
            return false;
        }
        // Queries are equal exactly when their inputs are equal, so two instances built with the
        // same input are interchangeable.
        return Intrinsics.areEqual(this.input, ((GetVacationListQuery) obj).input);
    }

    @Override
    public int hashCode() {
        // input is never null after construction, so its hash is taken without a null check.
        return this.input.hashCode();
    }

    @Override
    public String toString() {
        return "GetVacationListQuery(input=" + this.input + ')';
    }

    /**
     * Passes mask 1, so the input is the absent default from Optional.Absent.INSTANCE.
     */
    public GetVacationListQuery() {
        this((Optional) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public String document() {
        return Companion.getDocument();
    }

    @Override
    public String id() {
        // Constant identifier returned for every instance, whatever the input.
        return "2437d422ac22645620b14f6bd3547ebb6b295978fee6bd01cd0624c2ecac4be9";
    }

    @Override
    public String name() {
        // Matches the operation name declared in the query text returned by document().
        return "getVacationList";
    }

    @Override
    public CompiledField rootField() {
        // Built fresh on each call: a root field named data of the query type, whose selections
        // come from AlnoVoSchema's query fields.
        return new CompiledField.Builder("data", QueryType.Companion.getQueryType()).selections(AlnoVoSchema.instance.getQueryFields()).build();
    }

    // Bit 0 of the mask selects the absent default for the input.
    public GetVacationListQuery(Optional input, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: with mask 1, Optional.Absent.INSTANCE is used whatever input is passed. With
        // mask 0 the given input is kept, and the main constructor then rejects it if null.
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : input);
    }

    public final Optional getInput() {
        return this.input;
    }
}
