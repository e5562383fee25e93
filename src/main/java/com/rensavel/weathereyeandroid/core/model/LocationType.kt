/*
 * Lists the location kinds, from City through Ski, PointCast and FollowMe.
 */
package com.rensavel.weathereyeandroid.core.model

enum class LocationType{
    City,
    Park,
    Golf,
    Airport,
    School,
    Ski,
    PointCast,
    FollowMe;
}
