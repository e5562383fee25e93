package app.webbridge;

import java.util.List;

public interface CuesListener
{
    /**
     * Each listener gets its own list, parsed separately from the same JSON payload.
     */
    void onCues(List cueList);
}
