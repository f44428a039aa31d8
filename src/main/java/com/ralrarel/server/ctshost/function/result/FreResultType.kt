package com.ralrarel.server.ctshost.function.result

import app.cleaning.result.FeatureType

/**
 * The result page's feature type (FreResultProvider.type()) under the name the traffic page's
 * function-list mappers use.
 */
typealias FreResultType = FeatureType
