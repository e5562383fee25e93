package com.rensavel.android.features.reports.bug.ui;

import bug.report.BugsReportUiModel;

/**
 * UI state for the bug report screen.
 *
 * Represents the different states that the bug report screen can be in.
 */
public abstract class BugReportState {

    /**
     * The private constructor keeps the states limited to the nested idle, content and error
     * types.
     */
    private BugReportState() {
    }

    /** Idle state without data. */
    public static final class BugReportIdle extends BugReportState {
        public static final int typeCode = 0;
        /**
         * This is the only instance, since the constructor is private, so idle can be checked by
         * identity.
         */
        public static final BugReportIdle instance = new BugReportIdle();

        private BugReportIdle() {
        }
    }

    /** Holds the loaded UI model. */
    public static final class BugReportContent extends BugReportState {
        private final BugsReportUiModel model;

        public BugReportContent(BugsReportUiModel bugsReportUiModel) {
            super();
            // The model is stored as given, with no null check.
            model = bugsReportUiModel;
        }

        public final BugsReportUiModel getModel() {
            return model;
        }
    }

    /** Holds the exception of a failed load. */
    public static final class BugReportError extends BugReportState {
        private final Exception exception;

        public BugReportError(Exception exception) {
            super();
            // The exception is stored as given, with no null check.
            this.exception = exception;
        }

        public final Exception getException() {
            return exception;
        }
    }

    public static final int DEFAULT_TYPE = 0;
}
