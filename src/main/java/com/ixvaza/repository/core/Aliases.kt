package com.ixvaza.repository.core
