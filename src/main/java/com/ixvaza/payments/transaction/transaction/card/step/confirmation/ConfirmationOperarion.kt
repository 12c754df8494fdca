package com.ixvaza.payments.transaction.transaction.card.step.confirmation
