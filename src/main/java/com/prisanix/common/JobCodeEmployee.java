/*
 * Bundles one job code entity with its assigned employees, its location details and its GPS
 * location in a mutable holder with a getter and setter for each part.
 */
package com.prisanix.common;

import java.util.List;

public class JobCodeEmployee {
    public JobCodeEmployee (Entity entity, List<AssignedEmployee> assignedEmployees, LocationDetailsEntity locationDetailsEntity, GpsLocationEntity gpsLocationEntity ){
        this.entity = entity;
        this.assignedEmployees = assignedEmployees;
        this.locationDetailsEntity = locationDetailsEntity;
        this.gpsLocationEntity = gpsLocationEntity;
    }

    /**
     * Leaves every field null until the setters fill them; the four-argument constructor sets all
     * four at once.
     */
    public JobCodeEmployee () {

    }

    private Entity entity;

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * object.
     */
    public List<AssignedEmployee> getAssignedEmployees() {
        return assignedEmployees;
    }

    public void setAssignedEmployees(List<AssignedEmployee> assignedEmployees) {
        this.assignedEmployees = assignedEmployees;
    }

    private List<AssignedEmployee> assignedEmployees;

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public LocationDetailsEntity getLocationDetailsEntity() {
        return locationDetailsEntity;
    }

    public void setLocationDetailsEntity(LocationDetailsEntity locationDetailsEntity) {
        this.locationDetailsEntity = locationDetailsEntity;
    }

    private LocationDetailsEntity locationDetailsEntity;

    public GpsLocationEntity getGpsLocationEntity() {
        return gpsLocationEntity;
    }

    public void setGpsLocationEntity(GpsLocationEntity gpsLocationEntity) {
        this.gpsLocationEntity = gpsLocationEntity;
    }

    private GpsLocationEntity gpsLocationEntity;
}
