/*
 * Finds the ProposalObservation row that links a given Proposal and Observation, and also supplies
 * blank ProposalObservation instances and the entity class. The lookup filters the two association
 * properties using the entity objects themselves. A pair is expected to appear at most once.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IProposalObservationDAO;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.Proposal;
import esac.archive.hsa.persistence.model.ProposalObservation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Implements functionality specific to the DAO for the
 * ProposalObservation object.
 */
public class ProposalObservationDAOImpl extends AbstractHibernateDAOImpl implements
        IProposalObservationDAO  {

    private static Log log = LogFactory
            .getLog(ProposalObservationDAOImpl.class);

    /**
     * Constructs an instance of ProposalObservationDAOImpl.
     */
    public ProposalObservationDAOImpl() {
        super();
    }

    public Class<ProposalObservation> getPersistentClass() {
        return ProposalObservation.class;
    }

    @Override
    public final ProposalObservation getEmptyProposalObservation() {
        log.debug("Into ProposalObservationDAOImpl.getEmptyProposalObservation");
        return new ProposalObservation();
    }

    /**
     * Both entities must be non-null. The result is null when the pair is not linked, and
     * Exception is thrown when more than one row links the same pair.
     */
    @Override
    public final ProposalObservation queryByProposalOidAndObservationOid(final Proposal proposal, final Observation observation)
            throws Exception {
        log.debug("Into ProposalObservationDAOImpl.queryByProposalOidAndObservationOid("
                + proposal + ", " + observation + ")");

        if ((proposal == null) || (observation == null)) {
            throw new IllegalArgumentException(
                    "ProposalObservationDAOImpl.queryByProposalOidAndObservationOid ("
                            + proposal + ", " + observation
                            + "does not accept [null] as input");
        }

        DetachedCriteria criteria = DetachedCriteria
                .forClass(ProposalObservation.class);

        // Hibernate compares an association property by the identifier of the entity passed in, so
        // both arguments need their identifiers set for the match to work.
        criteria.add(Restrictions.eq("proposal", proposal));
        criteria.add(Restrictions.eq("observation", observation));
        List proposalList = executeCriteriaQuery(criteria);
        
        if (proposalList == null || proposalList.size() == 0) {
            // no results: null is returned below
        } else if (proposalList.size() > 1) {
            throw new Exception(
                    "More than 1 result found for queryByProposalOidAndObservationOid("
                            + proposal + ", " + observation + ")");
        } else {
            return (ProposalObservation) proposalList.get(0);
        }
        return null;
    }
}
