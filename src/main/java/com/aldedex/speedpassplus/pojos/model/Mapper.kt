package com.aldedex.speedpassplus.pojos.model

interface Mapper<I, O>
