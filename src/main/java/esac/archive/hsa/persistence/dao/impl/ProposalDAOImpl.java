/*
 * Reads Proposal rows by proposal id alone, by proposal id together with an AOR value, or all at
 * once. The criteria lookups use Hibernate DetachedCriteria run through the inherited
 * executeCriteriaQuery, while selectAll uses an HQL string through executeHqlQuery. The methods
 * report no results differently (an empty list, null, or null in place of a list), so a caller
 * must check which behaviour applies.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IProposalDAO;
import esac.archive.hsa.persistence.model.Proposal;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ProposalDAOImpl extends AbstractHibernateDAOImpl implements
        IProposalDAO {

    private static Log log = LogFactory.getLog(ProposalDAOImpl.class);

    public ProposalDAOImpl() {
        super();
    }

    public Class<Proposal> getPersistentClass() {
        return Proposal.class;
    }

    @Override
    public final Proposal getEmptyProposal() {
        log.debug("Into ProposalDAOImpl.getEmptyProposal");
        return new Proposal();
    }

    /**
     * Returns every proposal whose proposalId equals the argument, copied into a new typed list.
     * No match gives an empty list rather than null, and a null id throws
     * IllegalArgumentException.
     */
    @Override
    public final List<Proposal> queryProposalByProposalId(final String proposalId)
            throws Exception {
        log.debug("Into ProposalDAOImpl.queryProposalByProposalId("
                + proposalId + ")");
        List<Proposal> resultList = new ArrayList<Proposal>();
        if (proposalId == null) {
            throw new IllegalArgumentException(
                    "ProposalDAOImpl.queryProposalByProposalId ("
                            + proposalId + "does not accept [null] as input");
        }
        DetachedCriteria criteria = DetachedCriteria
                .forClass(Proposal.class);
        criteria.add(Restrictions.eq("proposalId", proposalId));
        List proposalList = executeCriteriaQuery(criteria);
        log.debug("Number of results: " + proposalList.size());
        if (proposalList == null || proposalList.size() == 0) {
            // no results: the empty list is returned
        } else if (proposalList.size() >= 1) {
            for (int i = 0; i < proposalList.size(); i++) {
                resultList.add((Proposal) proposalList.get(i));
            }
        }
        return resultList;
    }

    /**
     * Expects at most one proposal for each proposal id and AOR pair: none gives null, and more
     * than one throws Exception.
     */
    @Override
    public final Proposal queryProposalByProposalIdAndAor(final String proposalId, String Aor)
            throws Exception {
        log.debug("Into ProposalDAOImpl.queryProposalByProposalIdAndAor("
                + proposalId + ", " + Aor + ")");

        // Unlike queryProposalByProposalId, a null argument here is not an error and simply yields
        // null.
        if ((proposalId == null) || (Aor == null)) {
            return null;
        }
        DetachedCriteria criteria = DetachedCriteria
                .forClass(Proposal.class);
        criteria.add(Restrictions.eq("proposalId", proposalId));
        criteria.add(Restrictions.eq("aor", Aor));
        List proposalList = executeCriteriaQuery(criteria);
        if (proposalList == null || proposalList.size() == 0) {
            return null;
        } else if (proposalList.size() > 1) {
            throw new Exception(
                    "More than 1 result found for queryProposalByProposalIdAndAor("
                            + proposalId + ")");
        } else {
            return (Proposal) proposalList.get(0);
        }
    }

    @Override
    public final List<Proposal> selectAll() {
        log.debug("Into Proposal.selectAll()");
        List<Proposal> resultList = new ArrayList<Proposal>();

        // The HQL query from Proposal selects every row of the mapped Proposal entity, with no
        // filter or ordering.
        List propList = executeHqlQuery("from Proposal");
        if (propList == null || propList.size() == 0) {
            log.debug("No results found for selectAll()");
            // An empty table yields null, not an empty list, so callers must check for null before
            // iterating.
            resultList = null;
        } else {
            log.debug("Total number of propsals in DB:: [" + propList.size() + "]");
            for (int i = 0; i < propList.size(); i++) {
                resultList.add((Proposal) propList.get(i));
            }
        }
        return resultList;
    }
}
