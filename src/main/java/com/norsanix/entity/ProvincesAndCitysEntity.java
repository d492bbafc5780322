/*
 * Bundles three region lists, for counties, provinces and cities, in one Serializable object so
 * they can be passed together. Each accessor only stores or returns its list reference, and a list
 * stays null until its setter is called.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;

public class ProvincesAndCitysEntity implements Serializable{
    private List<CountyEntity> countys;
    private List<ProvinceEntity> provinces;
    private List<CityEntity> citys;

  public List<CountyEntity> getCountys() {
    return countys;
  }
  public void setCountys(List<CountyEntity> countys) {
    this.countys = countys;
  }
  public List<ProvinceEntity> getProvinces() {
    return provinces;
  }
  public List<CityEntity> getCitys() {
    return citys;
  }
  public void setCitys(List<CityEntity> citys) {
    this.citys = citys;
  }
  public void setProvinces(List<ProvinceEntity> provinces) {
    this.provinces = provinces;
  }
}
