package resources

import au.com.norvilio.R

/**
 * Colour resources: the app's primary colour and each competition's product colour.
 */
object ColorIds {
    val primary = R.color.ui_primary
    val product575 = R.color.ui_product_575
    val product684 = R.color.ui_product_684
    val product716 = R.color.ui_product_716
    val product737 = R.color.ui_product_737
    val product1009 = R.color.ui_product_1009
}
