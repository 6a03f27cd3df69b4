package no.dravanor.loyaltyapp.components.shops

/**
 * The shops configuration handed to every row of the shop list when it is bound.
 */
class Shops
