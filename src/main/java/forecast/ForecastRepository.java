package forecast;

/** The forecast repository the Application hands out (getForecastRepository). */
public class ForecastRepository {
}
