package search;

/** The location search history that the Widget data provider reads. */
public class SearchHistory {
}
