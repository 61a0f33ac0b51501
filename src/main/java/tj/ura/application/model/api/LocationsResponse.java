/*
 * Wraps the country list returned by the main-cities locations endpoint.
 */
package tj.ura.application.model.api;

import java.util.List;

import tj.ura.application.model.Country;

public class LocationsResponse {
    public List<Country> countries;
}
