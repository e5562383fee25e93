/*
 * Builds, once when the class loads, a fixed tree of GraphQL field selections for the alnoVo query
 * and hands out its top-level list. The lists are composed bottom-up. meta and content are leaf
 * lists. places nests content under heroImage. root nests meta and places. query wraps root under
 * the alnoVo field, with an input argument bound to a variable. Each list is read while the list
 * declared below it is initialized, so the declaration order must stay as it is.
 */
package alnovo;

import app.content.filter.AssetType;
import app.content.filter.IdType;
import app.content.filter.IntType;
import app.content.filter.PaginationType;
import app.content.filter.StringType;
import app.content.filter.AlnoVoType;
import app.content.filter.VacationType;

import apollo.api.execution.Argument;
import apollo.api.execution.Field;
import apollo.api.execution.FieldTypes;
import apollo.api.execution.Variable;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled GraphQL selections for the {@code alnoVo} query.
 */
public final class AlnoVoSchema {
    /**
     * Shared instance through which callers reach getQueryFields; the private constructor prevents
     * others.
     */
    public static final AlnoVoSchema instance = new AlnoVoSchema();

    private AlnoVoSchema() {
    }

    /**
     * Pagination counters selected under meta; all three ints are nullable.
     */
    private static final List meta = CollectionsKt.listOf(
            new Field.Builder("offset", IntType.Companion.getIntType()).build(),
            new Field.Builder("limit", IntType.Companion.getIntType()).build(),
            new Field.Builder("total", IntType.Companion.getIntType()).build()
    );

    /**
     * Asset subfields for heroImage; only url is non-null, so title and description may come back
     * null.
     */
    private static final List content = CollectionsKt.listOf(
            new Field.Builder("title", StringType.Companion.getStringType()).build(),
            new Field.Builder("description", StringType.Companion.getStringType()).build(),
            new Field.Builder("url", FieldTypes.nonNull(StringType.Companion.getStringType())).build()
    );

    /**
     * Per-result selection. Every field except placecode is non-null, and heroImage is a non-null
     * object whose subfields come from content.
     */
    private static final List places = CollectionsKt.listOf(
            new Field.Builder("id", FieldTypes.nonNull(IdType.Companion.getIdType())).build(),
            new Field.Builder("pageType", FieldTypes.nonNull(StringType.Companion.getStringType())).build(),
            new Field.Builder("contentfulName", FieldTypes.nonNull(StringType.Companion.getStringType())).build(),
            new Field.Builder("locationDisplayName", FieldTypes.nonNull(StringType.Companion.getStringType())).build(),
            new Field.Builder("countryCode", FieldTypes.nonNull(StringType.Companion.getStringType())).build(),
            new Field.Builder("urlSlug", FieldTypes.nonNull(StringType.Companion.getStringType())).build(),
            new Field.Builder("placecode", StringType.Companion.getStringType()).build(),
            new Field.Builder("heroImage", FieldTypes.nonNull(AssetType.Companion.getAssetType()))
                    .selections(content)
                    .build()
    );

    /**
     * results is a list of non-null items, though the list itself may be null. The alias means the
     * response carries it under places, not results.
     */
    private static final List root = CollectionsKt.listOf(
            new Field.Builder("meta", PaginationType.Companion.getPaginationType())
                    .selections(meta)
                    .build(),
            new Field.Builder("results", FieldTypes.list(FieldTypes.nonNull(VacationType.Companion.getVacationType())))
                    .alias("places")
                    .selections(places)
                    .build()
    );

    /**
     * The alias renames alnoVo to result in responses. The input argument is filled at execution
     * time from a variable named input, so callers must define that variable.
     */
    private static final List query = CollectionsKt.listOf(
        new Field.Builder("alnoVo", AlnoVoType.Companion.getCollectionType())
            .alias("result")
            .arguments(CollectionsKt.listOf(
                new Argument.Builder("input", new Variable("input")).build()
            ))
            .selections(root)
            .build()
    );

    /**
     * Returns the static list itself, so every call yields the same instance.
     */
    public final List getQueryFields() {
        return query;
    }
}
