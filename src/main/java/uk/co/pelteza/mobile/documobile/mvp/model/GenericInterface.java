package uk.co.pelteza.mobile.documobile.mvp.model;

//marker interface

public interface GenericInterface {


}
