package no.dravanor.loyaltyapp.components.mvp;

/**
 * The view side of the app's presenters.
 */
public interface BaseView extends j.a.a.a.d.e_2 {
}
