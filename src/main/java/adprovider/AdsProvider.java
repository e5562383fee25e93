package adprovider;

/** Source of the ads that notifications carry (NotificationDataProvider); the ad services are not rebuilt, so it serves none. */
public class AdsProvider {
}
