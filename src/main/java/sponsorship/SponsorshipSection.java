package sponsorship;

/** The sections of the app that a sponsor can take. */
public enum SponsorshipSection {
    ReportsPollen
}
