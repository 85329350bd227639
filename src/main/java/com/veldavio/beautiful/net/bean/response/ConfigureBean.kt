/*
 * Holds detection options as mutable fields, each with a default, so a no-argument instance is
 * valid.
 */
package com.veldavio.beautiful.net.bean.response

data class ConfigureBean(

        var min_size:Int = 16,
        var output_prob:Boolean=true,
        var output_keypoints:Boolean=false,
        var skip_detection:Boolean=false,
        var without_predicting_direction:Boolean=false
)
